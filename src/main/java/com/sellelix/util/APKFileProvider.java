/*
 * Subclasses the support FileProvider without changes, giving the app a distinct provider class
 * for sharing files.
 */
package com.sellelix.util;

import android.support.v4.content.FileProvider;

public class APKFileProvider extends FileProvider {
}
