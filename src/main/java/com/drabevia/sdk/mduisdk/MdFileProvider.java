/*
 * Inherits all behaviour from the support library's FileProvider and adds nothing of its own.
 */
package com.drabevia.sdk.mduisdk;

import android.support.v4.content.FileProvider;

public class MdFileProvider extends FileProvider {
}
