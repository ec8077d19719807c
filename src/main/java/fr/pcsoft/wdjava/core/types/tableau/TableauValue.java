/*
 * Declares what an array-like collection value offers on top of WDCollection: reading elements by
 * index or key, assigning a whole value, setting dimensions with an index base, and reporting
 * size, capacity, type name and whether it is fixed, constant, read-only, associative or a plain
 * array.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.WDCollection;
import fr.pcsoft.wdjava.core.erreur.WDException;

public interface TableauValue
  extends WDCollection
{
  public long getLongAt(int index);
  
  public void assign(TableauValue value) throws WDException;
  
  public void setDimensions(int[] dimension, int nIndexBase);
  
  public WDObjet getValueByKey(long index);
  
  public boolean isEmpty();
  
  public int getDimensionCount();
  
  public boolean isConstant();
  
  public boolean isTableau();
  
  public boolean isTableauAssociatif();
  
  public int getCount();
  
  public boolean isFixedSize();
  
  public String getTypeName();
  
  public boolean isReadOnly();
  
  public int getIndexBase();
  
  public long getCapacity();
}
