/*
 * Declares resource ID constants for four animation interpolators, numbered sequentially from
 * 0x7f0b0000 to 0x7f0b0003.
 */
package com.zaltanix.flutter.trash;

public final class R$interpolator {
    public static final int mtrl_fast_out_linear_in = 0x7f0b0000;
    public static final int mtrl_fast_out_slow_in = 0x7f0b0001;
    public static final int mtrl_linear = 0x7f0b0002;
    public static final int mtrl_linear_out_slow_in = 0x7f0b0003;
}
