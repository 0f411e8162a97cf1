package app.ui

/** The steps of the adult-content gate: the parental PIN first, then the age confirmation. */
enum class AgeGateStep {
    ENTER_PIN,
    CONFIRM_AGE,
}
