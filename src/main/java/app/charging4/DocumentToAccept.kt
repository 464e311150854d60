/*
 * Describes a document awaiting acceptance, with its category, link, start date and an optional
 * reminder date; the three terms-of-service samples differ only in id and reminder.
 */
package app.charging4

import java.time.LocalDate

data class DocumentToAccept(
	val id: String,
	val category: DocumentCategory,
	val documentUrl: String,
	val validFrom: LocalDate,
	val reminder: LocalDate?,
) {
	/**
	 * Computed once, at construction, from today's date. It is false with no reminder or when the
	 * reminder is today, and true once today lies after the reminder.
	 */
	val reminderPassed = reminder != null && LocalDate.now().isAfter(reminder)

	companion object {
		// The samples are dated when the companion loads. Reminders one and two days ago give
		// true, and the third, two days ahead, gives false.
		val TERMS_OF_SERVICE_DOCUMENT =
			DocumentToAccept(
				id = "1",
				category = DocumentCategory.TERMS_OF_SERVICE,
				documentUrl = "https://example.com/document",
				validFrom = LocalDate.now().plusDays(10),
				reminder = LocalDate.now().minusDays(1),
			)

		val TERMS_OF_SERVICE_DOCUMENT2 =
			DocumentToAccept(
				id = "2",
				category = DocumentCategory.TERMS_OF_SERVICE,
				documentUrl = "https://example.com/document",
				validFrom = LocalDate.now().plusDays(10),
				reminder = LocalDate.now().minusDays(2),
			)

		val TERMS_OF_SERVICE_DOCUMENT3 =
			DocumentToAccept(
				id = "3",
				category = DocumentCategory.TERMS_OF_SERVICE,
				documentUrl = "https://example.com/document",
				validFrom = LocalDate.now().plusDays(10),
				reminder = LocalDate.now().plusDays(2),
			)
	}
}
