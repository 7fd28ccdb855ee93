/*
 * A one-method callback for objects that can be told to reload their content.
 */
package com.ixsavel.tv.ui;

public interface Refreshable {

    void refresh();
}
