/*
 * Holds a workflow step's name and status as server strings.
 */
package com.briritro.easyerp.data.model.inventory.goods_out_notes;

/**
 * A document's workflow step.
 */
public class Workflow {
    public String name;
    public String status;
}
