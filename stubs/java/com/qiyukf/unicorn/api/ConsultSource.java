// Stand-in for the customer-service SDK's ConsultSource (com.qiyukf.unicorn is not served here): where a
// service session was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
}
