package app.payment;

import java.util.List;

public interface CardStore {

    void remove(CardRecord2 card);
    void store(CardRecord2 card);
    void insert(CardRecord2 card);
    void delete(String s);
    void prune(List<String> card);
    void deleteAll(List<? extends CardRecord2> list);
    void update(List<? extends CardRecord2> list);
    void remove(List<? extends CardRecord2> list);

    List<CardRecord2> find(List<String> strings);
    List<CardRecord2> query(String query);
    CardRecord2 find(String s);
    void clear();

}
