package listeners

/**
 * The owner of a language list: MultiTypeAdapter takes it to build language rows, whose clicks
 * hand the picked language back to it.
 */
interface LanguageItemClickListener
