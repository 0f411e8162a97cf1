/*
 * Walks a VectorGroup's children as VectorNode values while refusing removal, so callers cannot
 * change the group through it. hasNext and next pass through to the iterator taken from the
 * children list at construction.
 */
package graphics.path;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;

    public ReadOnlyIterator(VectorGroup group) {
        this.iterator = group.children.iterator();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        // Throws ClassCastException if children holds anything other than a VectorNode.
        return (VectorNode) this.iterator.next();
    }

    @Override // java.util.Iterator
    public void remove() {
        // Always throws, so the children list cannot be shortened through this iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
