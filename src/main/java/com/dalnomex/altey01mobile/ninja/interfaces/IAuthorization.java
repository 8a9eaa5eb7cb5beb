/*
 * Declares one method, Authorization, that returns a boolean.
 */
package com.dalnomex.altey01mobile.ninja.interfaces;

public interface IAuthorization {
    public boolean Authorization();
}
