// Stand-in for the service framework's creator (com.bytedance.frameworks.a.a.a).
package com.bytedance.frameworks.a.a;

public interface a<T> {
    T create();
}
