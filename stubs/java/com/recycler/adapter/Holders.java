// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Makes holders: inflates the row layout and calls the holder's (View, listener, int) constructor. */
final class Holders {

    private Holders() {
    }

    /** The holder class an adapter names as a type argument of its generic superclass. */
    static Class<?> holderClassOf(Class<?> adapterClass) {
        for (Class<?> c = adapterClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                    if (argument instanceof ParameterizedType) {
                        Type raw = ((ParameterizedType) argument).getRawType();
                        if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                            return (Class<?>) raw;
                        }
                    }
                }
            }
        }
        throw new IllegalStateException("No holder class in the type arguments of " + adapterClass);
    }

    static BaseViewHolder create(Class<?> holderClass, ViewGroup parent, int layoutId,
                                 final OnItemClickListener listener, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        a_2 forward = listener == null ? null : new a_2() {
            @Override
            public void a(View v, int position, int type) {
                listener.onItemClick(v, position, type);
            }
        };
        try {
            for (Constructor<?> constructor : holderClass.getDeclaredConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 3 && types[0] == View.class && types[2] == int.class) {
                    constructor.setAccessible(true);
                    return (BaseViewHolder) constructor.newInstance(view, forward, viewType);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create " + holderClass, e);
        }
        throw new IllegalStateException(holderClass + " has no (View, listener, int) constructor");
    }
}
