/*
 * Keeps key-value pairs in insertion order as a doubly linked list of Entry nodes between head and
 * tail, and finds keys by a linear equals scan. Every iterator it hands out is registered in a
 * weak-keyed map. Remove notifies each registered iterator before unlinking the node, so iteration
 * can continue across removals made during it. AscendingIterator stops at the tail captured when
 * it was created, while ListeningIterator follows live links and also reaches entries appended
 * later.
 */
package app.util.collect;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import util.Texts;

@SuppressWarnings("rawtypes")
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
	/**
	 * Weak keys let iterators that are no longer referenced drop out without being unregistered;
	 * the Boolean values are never read in this class.
	 */
	public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
	public Entry<K, V> head;
	public Entry<K, V> tail;
	public int size = 0;

	/**
	 * Returns the first node whose key equals k, walking from head, or null when the key is
	 * absent; the cost grows with size.
	 */
	public Entry<K, V> find(K k) {
		Entry<K, V> currentNode = this.head;
		while ((currentNode != null) && !currentNode.key.equals(k)) {
			currentNode = currentNode.next;
		}
		return currentNode;
	}

	public final ListeningIterator listeningIterator() {
		final ListeningIterator listeningIterator = new ListeningIterator();
		this.iterators.put(listeningIterator, Boolean.valueOf(false));

		return listeningIterator;
	}

	/**
	 * Appends without checking for an existing key, so callers that need unique keys must check
	 * first, as putIfAbsent does.
	 */
	public final Entry<K, V> addLast(K key, V value) {
		Entry<K, V> localEntry = new Entry<>(key, value);
		++(this.size);

		if (this.tail == null) {
			this.head = localEntry;
			this.tail = this.head;
			return localEntry;
		}

		this.tail.next = localEntry;
		localEntry.prev = this.tail;
		this.tail = localEntry;

		return localEntry;
	}

	/**
	 * Keeps an existing value unchanged and returns it, or returns null when the pair was
	 * appended.
	 */
	public V putIfAbsent(K key, V value) {
		final Entry<K, V> localEntry = find(key);

		if (localEntry != null) {
			return localEntry.value;
		}

		addLast(key, value);

		return null;
	}

	public V remove(K key) {
		Entry<K, V> localEntry = find(key);
		if (localEntry == null) {
			return null;
		}

		--size;

		// Listeners run before the unlinking because they read the removed node's prev and next
		// links to step past it.
		if (!this.iterators.isEmpty()) {
			for (RemovalListener removalListener : this.iterators.keySet()) {
				removalListener.onEntryRemoved(localEntry);
			}
		}

		// For A, B, C, removing B sets A.next to C and C.prev to A; removing the only node sets
		// both head and tail to null.
		if (localEntry.prev != null) {
			localEntry.prev.next = localEntry.next;
		} else {
			head = localEntry.next;
		}

		if (localEntry.next != null) {
			localEntry.next.prev = localEntry.prev;
		} else {
			tail = localEntry.prev;
		}

		localEntry.next = null;
		localEntry.prev = null;

		return localEntry.value;
	}

	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}

		if (!(other instanceof SafeIterableMap)) {
			return false;
		}

		SafeIterableMap localSafeIterableMap = (SafeIterableMap)other;
		// Entries are compared pairwise in list order, so two maps holding the same pairs in
		// different orders are unequal.
		if (this.size != localSafeIterableMap.size) {
			return false;
		}

		Object localObject2;
		Object localObject1;
		Iterator localIterator1 = iterator();
		Iterator localIterator2 = localSafeIterableMap.iterator();
		while (true) {
			if (!localIterator1.hasNext()) break;
			if (!localIterator2.hasNext()) break;

			localObject1 = (Map.Entry)localIterator1.next();
			localObject2 = localIterator2.next();

			if (((localObject1 == null) && (localObject2 != null)) || ((localObject1 != null) && (!localObject1.equals(localObject2)))) {
				return false;
			}
		}

		if ((localIterator1.hasNext()) || (localIterator2.hasNext())) {
			return false;
		}

		return true;
	}

	/**
	 * Summing the entry hashes makes the result independent of order, so maps that are equal
	 * always hash alike.
	 */
	public final int hashCode() {
		int i = 0;
		Iterator localIterator = iterator();
		while (localIterator.hasNext()) {
			i += ((Map.Entry)localIterator.next()).hashCode();
		}

		return i;
	}

	public final Iterator<Map.Entry<K, V>> iterator() {
		// The end is fixed at the current tail, so entries appended during the walk are not
		// visited.
		final AscendingIterator localAscendingIterator = new AscendingIterator(this.head, this.tail);
		this.iterators.put(localAscendingIterator, Boolean.valueOf(false));
		return localAscendingIterator;
	}

	public final String toString() {
		final StringBuilder localStringBuilder = Texts.builder("[");
		final Iterator localIterator1 = iterator();
		while (localIterator1.hasNext()) {
			localStringBuilder.append(((Map.Entry)localIterator1.next()).toString());

			if (localIterator1.hasNext()) {
				localStringBuilder.append(", ");
			}
		}
		localStringBuilder.append("]");
		return localStringBuilder.toString();
	}

	public interface RemovalListener<K, V> {
		public abstract void onEntryRemoved(Entry<K, V> entry);
	}

	public static final class Entry<K, V> implements Map.Entry<K, V> {
		public final K key;
		public final V value;
		public Entry<K, V> next;
		public Entry<K, V> prev;

		public Entry(K key, V value) {
			this.key = key;
			this.value = value;
		}

		public final boolean equals(Object other) {
			if (other == this) {
				return true;
			}

			if (!(other instanceof Entry)) {
				return false;
			}

			Entry localEntry = (Entry)other;
			return (this.key.equals(localEntry.key)) && (this.value.equals(localEntry.value));
		}

		@Override
		public final K getKey() {
			return this.key;
		}

		@Override
		public final V getValue() {
			return this.value;
		}

		@Override
		public final int hashCode() {
			return this.key.hashCode() ^ this.value.hashCode();
		}

		@Override
		public final V setValue(V value) {
			throw new UnsupportedOperationException("An entry modification is not supported");
		}

		public final String toString() {
			return this.key + "=" + this.value;
		}
	}

	public abstract static class BaseIterator<K, V> implements Iterator, SafeIterableMap.RemovalListener<K, V> {
		public Entry<K, V> end;
		public Entry<K, V> cursor;

		public BaseIterator(Entry<K, V> start, Entry<K, V> end) {
			this.end = end;
			this.cursor = start;
		}

		/**
		 * If the removed node is both cursor and end, iteration ends. A removed end moves back one
		 * step, and a removed cursor moves forward one step unless it was the end. For an
		 * ascending walk over A, B, C with the cursor at B, removing B moves the cursor to C,
		 * while removing C instead moves end to B, so the walk stops after B.
		 */
		@Override
		public final void onEntryRemoved(Entry<K, V> entry) {
			if ((this.end == entry) && (entry == this.cursor)) {
				this.cursor = null;
				this.end = null;
			}

			if (this.end == entry) {
				this.end = retreat(this.end);
			}

			if (this.cursor == entry) {
				this.cursor = ((this.cursor == this.end) || (this.end == null) ? null : advance(this.cursor));
			}
		}

		@Override
		public final Object next() {
			final Entry localEntry = this.cursor;
			// Once the cursor reaches end it becomes null, so a further call returns null rather
			// than throwing.
			this.cursor = ((this.cursor == this.end) || (this.end == null) ? null : advance(this.cursor));
			return localEntry;
		}

		public abstract Entry<K, V> retreat(Entry<K, V> entry);

		public abstract Entry<K, V> advance(Entry<K, V> entry);

		@Override
		public final boolean hasNext() {
			return this.cursor != null;
		}
	}

	public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {
		public AscendingIterator(Entry<K, V> start, Entry<K, V> end) {
			super(start, end);
		}

		@Override
		public final Entry<K, V> advance(Entry<K, V> entry) {
			return entry.next;
		}

		@Override
		public final Entry<K, V> retreat(Entry<K, V> entry) {
			return entry.prev;
		}
	}

	public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {
		public DescendingIterator(Entry<K, V> start, Entry<K, V> end) {
			super(start, end);
		}

		/**
		 * Advancing follows prev, so a walk moves from start toward head.
		 */
		@Override
		public final Entry<K, V> advance(Entry<K, V> entry) {
			return entry.prev;
		}

		@Override
		public final Entry<K, V> retreat(Entry<K, V> entry) {
			return entry.next;
		}
	}

	public final class ListeningIterator implements Iterator, SafeIterableMap.RemovalListener<K, V> {
		public Entry<K, V> current;
		/**
		 * This is true before the first call to next. It becomes true again after the first entry
		 * returned is removed, so the following call restarts from head.
		 */
		public boolean atStart = true;

		@Override
		public final void onEntryRemoved(Entry<K, V> entry) {
			// Stepping back to prev makes the following next call return the removed node's old
			// successor.
			if (entry == this.current) {
				this.current = this.current.prev;
				this.atStart = (this.current == null);
			}
		}

		@Override
		public final boolean hasNext() {
			if (this.atStart) {
				return SafeIterableMap.this.head != null;
			}

			// This reads live links, so an entry appended after the last one returned is still
			// reported.
			return !((this.current == null) || (this.current.next == null));
		}

		@Override
		public final Object next() {
			if (this.atStart) {
				this.atStart = false;
				this.current = SafeIterableMap.this.head;
			} else {
				this.current = ((this.current != null) ? this.current.next : null);
			}

			return this.current;
		}
	}
}
