/*
 * Lets AdapterRegistry reach the listener a pending loader carries.
 */
package com.velvovik.adapters.google.core

interface LoadListenerHolder {
    var listener: LoadListener?
}
