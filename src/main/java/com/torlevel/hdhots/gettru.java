/*
 * Holds one instance, created when the class loads, behind a private constructor, so getInstance
 * always returns the same object.
 */
package com.torlevel.hdhots;

/** The one shared instance that the detail screen holds. */
public class gettru {

    private static final gettru instance = new gettru();

    private gettru() {
    }

    public static gettru getInstance() {
        return instance;
    }
}
