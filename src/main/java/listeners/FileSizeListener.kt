package listeners

/** The history screen as the owner of its rows: the entry menu reaches it through the row adapter. */
interface FileSizeListener
