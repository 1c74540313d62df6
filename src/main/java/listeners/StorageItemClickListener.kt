package listeners

/** A screen whose phone clone category rows (MultiTypeAdapter type 0) report clicks to it. */
interface StorageItemClickListener
