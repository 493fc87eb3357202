/*
 * Serializable factory that builds a BaseFragment from a Bundle of arguments.
 */
package com.briritro.easyerp.presentation.listeners;

import android.os.Bundle;

import com.briritro.easyerp.presentation.base.BaseFragment;

import java.io.Serializable;

public interface ArgsFactory extends Serializable{

    BaseFragment create(Bundle args);
}
