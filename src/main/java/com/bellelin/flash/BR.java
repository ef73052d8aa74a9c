package com.bellelin.flash;

/**
 * Ids of the binding variables. The binding classes pass the others as literals (1 click listener,
 * 2 the bound bean, 3 position, 4 view model); only _all is named.
 */
public class BR {
    /**
     * Data binding reads id 0 as "all properties", so it must stay 0.
     */
    public static final int _all = 0;
}
