package controls

/**
 * A locale's numeric date input pattern, e.g. "dd.MM.yyyy" with the delimiter '.', as the date
 * input field shows it; [compactPattern] is the pattern without delimiters ("ddMMyyyy"), whose
 * length is the number of digits to type.
 */
data class LocaleSpec(
    val pattern: String,
    val delimiter: Char,
) {
    val compactPattern: String = pattern.replace(delimiter.toString(), "")
}
