// Stand-in for Glide's Transformation<T>: a change applied to a decoded resource.
package com.bumptech.glide.load;

public interface Transformation<T> {
}
