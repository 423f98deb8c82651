// The old platform's predicate interface, which Fresco 1.5.0's ImagePipeline names and SDK 35 no longer has.
package com.android.internal.util;

public interface Predicate<T> { boolean apply(T t); }
