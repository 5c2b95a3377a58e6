/*
 * Callback that receives the integer result of a token request.
 */
package com.belvidex.PointFit.library.tokenObserver;

public interface TokenObserver {
    public void onTokenChange(Integer res);
}
