package alert

/**
 * Alert target that points at a fixed web form.
 */
class WebLink : FeatureAlertEvent {
    /**
     * Every WebLink equals every other, so hashCode returns one constant to stay consistent with
     * equals.
     */
    override fun equals(other: Any?): Boolean = this === other || other is WebLink

    override fun hashCode(): Int = -2123103364

    override fun toString(): String =
        "Web(url=https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link)"
}
