/*
 * One instance is made when the class loads, and the private constructor leaves getInstance() as
 * the only way to reach it.
 */
package com.briritro.easyerp.presentation.utils;

/** The value formatter the employee details keep; nothing formats with it. */
public final class ValueFormatter {

    private static final ValueFormatter INSTANCE = new ValueFormatter();

    private ValueFormatter() {
    }

    public static ValueFormatter getInstance() {
        return INSTANCE;
    }
}
