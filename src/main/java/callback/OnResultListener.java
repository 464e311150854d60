/*
 * Callback interface whose single method receives a CallbackResult.
 */
package callback;

public interface OnResultListener {
    void onResult(CallbackResult result);
}
