/*
 * Application-wide singleton component built from AppModule and HttpModule; its one provision
 * method is what dependent components can reach, the DataHelper.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.component;

import com.dorrinix.hkrt.sharebenifit.dagger.module.AppModule;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    DataHelper getDataHelper();

}
