package app.payment;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Equality and hash use key only; superclass fields are left out.
 */
@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class KeyWrapper extends AbstractComponent {

    private RequestInfo key;

}
