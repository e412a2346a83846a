/* Stand-in for a bare library interface under an obfuscated name (not served): AppCallback
 * implements it; it declares nothing. */
package d.d.c.g;

public interface b_2 {
}
