/*
 * Contract for a source that keeps `TokenObserver` listeners and pushes an integer result to them.
 */
package com.belvidex.PointFit.library.tokenObserver;

public interface Subject {
    public void registerObserver(TokenObserver tokenObserver);

    public void removeObserver(TokenObserver tokenObserver);

    public void notifyObservers(Integer res);
}
