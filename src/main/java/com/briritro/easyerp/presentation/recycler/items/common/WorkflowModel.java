/*
 * Immutable pair of a status name and its item count, read through getName and getValue.
 */
package com.briritro.easyerp.presentation.recycler.items.common;

/** A row of a chart overview: a workflow status and how many items stand in it. */
public class WorkflowModel {

    private final String name;
    private final int value;

    public WorkflowModel(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
