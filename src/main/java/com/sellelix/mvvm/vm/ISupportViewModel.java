/*
 * Create and destroy hooks that the view model classes implement.
 */
package com.sellelix.mvvm.vm;

public interface ISupportViewModel {
    void onCreate();

    void onDestroy();
}
