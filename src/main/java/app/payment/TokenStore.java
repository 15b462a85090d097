package app.payment;

/**
 * Holds token pairs. clear takes no argument, while remove targets one given pair.
 */
public interface TokenStore {

  void save(TokenPair tokens);

  TokenPair load();

  void clear();

  void remove(TokenPair tokens);
}
