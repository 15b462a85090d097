/*
 * Answers a command from the shared data cache: when the cache holds valid data, a resolved code
 * picks one of five read methods and their status bytes are returned. A flag is set true before
 * the -92 read and cleared after the -82 read or whenever the result is not active.
 */
package app.payment;

public class CommandResponder extends CommandHandler {

    public byte[] processCommand() {
        if (hasData(CommandContext.getDataCache()) && isValidData(CommandContext.getDataCache())) {
            byte[] nullStatus;
            // Codes other than the five listed fall to the default status built from 0x6d00, the
            // same value returned when the cache is empty or invalid.
            switch (AndroidComputeEngine.getSessionFactory().resolve(CommandContext.getDataCache())) {
                case -92:
                    applyFlag((String) CommandContext.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis()), true);
                    nullStatus = readFallback();
                    break;
                case -88:
                    nullStatus = readQuaternary();
                    break;
                case -82:
                    nullStatus = readTertiary();
                    applyFlag((String) CommandContext.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis()), false);
                    break;
                case -78:
                    nullStatus = readSecondary();
                    break;
                case -36:
                    nullStatus = readPrimary();
                    break;
                default:
                    nullStatus = ByteUtils.dispatch((short) 0x6d00);
                    break;
            }
            // Clears the flag whenever the chosen status is not active, so the true set in case
            // -92 lasts only while that result stays active.
            if (!StatusError.of(nullStatus).isActive()) {
                applyFlag((String) CommandContext.dispatch(new Object[0], -111485909, 111485909, (int) System.currentTimeMillis()), false);
            }
            return nullStatus;
        } else {
            return ByteUtils.dispatch((short) 0x6d00);
        }
    }

    @Override
    protected void recordEvent(String label, int eventType) {
        // Posts an AppEvent, built from the state entry that eventType indexes, to the bus kept
        // for this label.
        EventBus2.getOrCreate(label)
                .post((AppEvent) AppEvent.dispatch(new Object[]{ReflectiveLookup.fetchFirstState().fetchIndex(eventType)}, (-1999101227), 1999101227, (int) System.currentTimeMillis()));
    }
}
