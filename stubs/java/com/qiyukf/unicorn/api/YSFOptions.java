// Stand-in for the customer-service SDK's YSFOptions (com.qiyukf.unicorn is not served here): the defaults.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
