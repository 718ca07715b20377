package com.bytedance.morpheus.core;

/**
 * Single-method contract for handing a PickUpClickListener to an implementer.
 */
public interface LastClickListener {
    void setListener(PickUpClickListener listener);
}
