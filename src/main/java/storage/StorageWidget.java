package storage;

/** The storage widget of the home page. */
public interface StorageWidget {
}
