package app.charging4

@JvmInline
value class ContractId(val value: String) {
    /**
     * Prints the wrapper form, for example ContractId(value=1).
     */
    override fun toString(): String {
        return "ContractId(value=$value)"
    }

    companion object {
        /** A raw contract id in the same form as toString, without building a ContractId. */
        fun format(value: String) = "ContractId(value=$value)"
    }
}
