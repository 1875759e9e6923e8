package unnamed;

/**
 * How in-app messages ended: status 0 needed no action, 1 updated the subscription whose
 * purchase token value holds (else null).
 */
public final class UpdateOutcome {
    public final int status;
    public final String value;

    public UpdateOutcome(int status, String value) {
        this.status = status;
        this.value = value;
    }
}
