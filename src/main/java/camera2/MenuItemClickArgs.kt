package camera2

/** The history entry a popup menu was opened for: its row adapter and its FileEntry. */
class MenuItemClickArgs(val adapter: Any, val model: Any)
