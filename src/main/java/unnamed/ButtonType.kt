package unnamed

/** The look of a LoadingButtonView: attribute value 0 is PRIMARY, 1 is SECONDARY. */
enum class ButtonType {
    PRIMARY,
    SECONDARY
}
