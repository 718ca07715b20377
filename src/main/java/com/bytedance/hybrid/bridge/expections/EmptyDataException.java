package com.bytedance.hybrid.bridge.expections;

/**
 * A bridge function gave no result.
 */
public class EmptyDataException extends Exception {
}
