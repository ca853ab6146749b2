/*
 * Links a fragment view, held weakly so the presenter does not keep it alive, with a model built
 * in the constructor.
 */
package com.camera.ai.cute.cooraft.ui.base;

import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class BaseFragmentPresenter<M extends BaseFragmentModel, V extends BaseFragmentView,CONTRACT >{
    protected M m;
    WeakReference<V> weakReference;
    public abstract M getModel();
    public abstract CONTRACT getContract();
public BaseFragmentPresenter(){
    // getModel runs inside this constructor, before subclass fields are set, so it must not read
    // them.
    m=getModel();
}
public void bindView(V v)
{
weakReference=new WeakReference<>(v);
}
public void unBindView()
{
if (weakReference!=null)
{
    weakReference.clear();
    weakReference=null;
}
}
public void onDestroy()
{
    if (m!=null)
    {
        m.onDestroy();
    }
}

    /**
     * Null when unbound or when the fragment was collected; only the unbound case is logged.
     */
    public V getView() {
      if (weakReference!=null){
       return  weakReference.get();
      }else{
        Log.e("-----wek","弱引用为空---");
      }
      return null;
    }
}
