package com.briritro.easyerp.presentation.utils;

/** The colour resource of a workflow status: the lookup of StatusColorProvider. */
public final class StatusColorResolver {

    private StatusColorResolver() {
    }

    public static int getColorRes(String status) {
        return StatusColorProvider.getColor(status);
    }
}
