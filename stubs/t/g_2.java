// Stand-in for an R8 helper that compares an unboxed enum value with a constant.
package t;

public final class g_2 {
    public static boolean c(int value, int constant) {
        return value == constant;
    }
}
