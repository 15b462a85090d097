package app.payment;

/** Raised when none of the candidate values matches. */
public class CandidateException extends Exception {
}
