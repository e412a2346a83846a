/* Stand-in for a library error-callback interface under an obfuscated name (not served):
 * ErrorListener implements it. */
package h.a.a.d;

public interface a_2 {
    void a(Exception e);
}
