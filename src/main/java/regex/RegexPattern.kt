package regex

/** The name ValueSupplier gives kotlin.text.Regex. */
typealias RegexPattern = Regex
