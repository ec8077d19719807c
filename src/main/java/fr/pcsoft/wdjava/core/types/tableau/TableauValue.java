package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.WDCollection;
import fr.pcsoft.wdjava.core.erreur.WDException;

public abstract interface TableauValue
  extends WDCollection
{
  public abstract long getLongAt(int index);
  
  public abstract void assign(TableauValue value) throws WDException;
  
  public abstract void setDimensions(int[] dimension, int nIndexBase);
  
  public abstract WDObjet getValueByKey(long index);
  
  public abstract boolean isEmpty();
  
  public abstract int getDimensionCount();
  
  public abstract boolean isConstant();
  
  public abstract boolean isTableau();
  
  public abstract boolean isTableauAssociatif();
  
  public abstract int getCount();
  
  public abstract boolean isFixedSize();
  
  public abstract String getTypeName();
  
  public abstract boolean isReadOnly();
  
  public abstract int getIndexBase();
  
  public abstract long getCapacity();
}
