// Stand-in for the store library: a category of the store's items.
package com.soomla.store.domain.data;

public class VirtualCategory {
    public VirtualCategory(String name, int id) {
    }
}
