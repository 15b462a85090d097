package app.payment;

import payment.TerminalContext;
import com.cysafen.cbp.wallet.common.model.TransactionData;

public interface DataProcessor {
     byte[] buildCommand(TerminalContext context, TransactionData data);

     byte[] buildResponse(TerminalContext context, TransactionData data);

     byte[] buildScript(TerminalContext context, TransactionData data);
}
