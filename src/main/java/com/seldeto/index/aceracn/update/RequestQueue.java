/*
 * Holds a list and a map, both created empty, together with a reference to the owning
 * UpdateCenter2.
 */
package com.seldeto.index.aceracn.update;

import java.util.ArrayList;
import java.util.HashMap;

class RequestQueue {
    ArrayList items;
    HashMap map;
    final UpdateCenter2 owner;

    RequestQueue(UpdateCenter2 owner) {
        this.owner = owner;
        this.items = new ArrayList();
        this.map = new HashMap();
    }
}
